/*
 * Adds nothing to SplashActivity; all of its behaviour is inherited.
 */
package com.bridarex.speed.racing.car;

import com.ad.splash.SplashActivity;

public class MKESQNESplashActivity extends SplashActivity {
}
