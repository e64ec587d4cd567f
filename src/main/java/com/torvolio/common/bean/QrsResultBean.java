/*
 * Carries three integer results, qt, qtc and qtd, that can be serialized; each holds 0 until its
 * setter is called.
 */
package com.torvolio.common.bean;

import java.io.Serializable;

public class QrsResultBean implements Serializable {
    private int qt;
    private int qtc;
    private int qtd;


    public void setQt(int qt) {
        this.qt = qt;
    }

    public int getQt() {
        return qt;
    }

    public void setQtc(int qtc) {
        this.qtc = qtc;
    }

    public int getQtc() {
        return qtc;
    }

    public void setQtd(int qtd) {
        this.qtd = qtd;
    }

    public int getQtd() {
        return qtd;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string with all three values, e.g. QrsResultBean {qt=0, qtc=0,
        // qtd=0} for an untouched instance.
        return "QrsResultBean {" +
                "qt=" + qt +
                ", qtc=" + qtc +
                ", qtd=" + qtd +
                '}';
    }
}
