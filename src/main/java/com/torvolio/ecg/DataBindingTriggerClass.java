/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.torvolio.ecg;

public class DataBindingTriggerClass {
}
