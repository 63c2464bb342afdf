/*
 * A method-free interface, so implementing it needs no code.
 */
package com.pelbedor.free;

public interface IFreeResultListener {
}
