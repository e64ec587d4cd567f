package com.torvolio.ecgcard.algorithm;

public final class R {
    private R() {
    }
}
