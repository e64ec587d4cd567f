/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvolio.imui.net;

public class IMService {
}
