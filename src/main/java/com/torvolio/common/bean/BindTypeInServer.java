/*
 * Decodes the server's integer device-type codes into enum constants, with NONE (-1) for unknown
 * codes. isCard builds on valueOf to group the six card variants.
 */
package com.torvolio.common.bean;

public enum BindTypeInServer {
    NONE(-1), PATCH_P01(1), PATCH_P02(7), CARD_OLD(2), CARD_NEW(4), CARD_HEAR_SHAPED(5), CARD_HAND_HELD(6), CARD_PROTON(11), CARD_HEAR_SHAPED_PROTON(12), DOCKER(3);
    private int type;

    BindTypeInServer(int type) {
        this.type = type;
    }

    /**
     * Codes 8, 9 and 10, and any value outside the listed set, fall to NONE. A new server code
     * therefore needs a case here as well as a constant.
     */
    public static BindTypeInServer valueOf(int type) {
        switch (type) {
            case 1:
                return PATCH_P01;
            case 2:
                return CARD_OLD;
            case 3:
                return DOCKER;
            case 4:
                return CARD_NEW;
            case 5:
                return CARD_HEAR_SHAPED;
            case 6:
                return CARD_HAND_HELD;
            case 7:
                return PATCH_P02;
            case 11:
                return CARD_PROTON;
            case 12:
                return CARD_HEAR_SHAPED_PROTON;
            default:
                return NONE;
        }
    }

    /**
     * Decodes through valueOf and then tests membership. It is true for codes 2, 4, 5, 6, 11 and
     * 12, and false for 1, 3, 7 and any code that decodes to NONE.
     */
    public static boolean isCard(int type){
        BindTypeInServer bindTypeInServer = BindTypeInServer.valueOf(type);
        return bindTypeInServer==CARD_OLD||bindTypeInServer==CARD_NEW||bindTypeInServer==CARD_HEAR_SHAPED||bindTypeInServer==CARD_HAND_HELD||bindTypeInServer==CARD_PROTON||bindTypeInServer==CARD_HEAR_SHAPED_PROTON;
    }
}
