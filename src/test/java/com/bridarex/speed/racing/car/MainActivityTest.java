package com.bridarex.speed.racing.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.gamemenu.engine.SDK;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends AppTest {
	@Test
	public void launcherOpensMainActivityWhichRegistersAndLoadsAds() {
		MainActivity main = launchMain();
		assertSame(main, SDK.current());
		assertEquals(Arrays.asList("AdSDK", "loadAd 5000", "onStart", "onResume"), logs("AdSDK"));
	}
}
