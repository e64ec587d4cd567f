/*
 * Lists the posture codes 0–9 from the six-axis algorithm, each with a display label. Lookup turns
 * a raw code into its constant, with OTHER as the fallback. A second lookup collapses the codes to
 * five shown labels.
 */
package com.torvolio.ecgpatch.connector.utils;

/**
 * description ： 6轴算法返回姿势
 */
public enum SixAxisPosture {
    WALK(0, "走"),
    UPSTAIRS(1, "上楼"),
    DOWNSTAIRS(2, "下楼"),
    /**
     * JUMP and RUNNING carry the same label, so they look alike once displayed.
     */
    JUMP(3, "跑跳"),
    RUNNING(4, "跑跳"),
    SITTING(5, "坐"),
    STANDING(6, "站"),
    ELEVATOR_UP_DOWN(7, "电梯上下"),
    LYING(8, "躺"),
    OTHER(9, "其他姿势");

    private int type;
    private String postureDes;

    public int getType() {
        return type;
    }

    public String getPostureDes() {
        return postureDes;
    }

    SixAxisPosture(int type, String posture) {
        this.type = type;
        postureDes = posture;
    }

    /**
     * Linear scan over the constants; any code outside 0–9 returns OTHER rather than null.
     */
    public static SixAxisPosture valuesOf(int type) {
        for (SixAxisPosture six : SixAxisPosture.values()) {
            if (type == six.type) {
                return six;
            }
        }
        return OTHER;
    }

    /**
     * Walking, sitting and standing keep their own labels and running shares the jump label.
     * Stairs, elevator, lying and unknown codes all show the OTHER label.
     */
    public static String getSixAxisPostureShow(int postureType) {
        SixAxisPosture sixAxisPosture = SixAxisPosture.valuesOf(postureType);
        switch (sixAxisPosture) {
            case WALK:
                return WALK.getPostureDes();
            case RUNNING:
            case JUMP:
                return JUMP.getPostureDes();
            case UPSTAIRS:
            case DOWNSTAIRS:
            case ELEVATOR_UP_DOWN:
            case LYING:
            case OTHER:
                return OTHER.getPostureDes();
            case SITTING:
                return SITTING.getPostureDes();
            case STANDING:
                return STANDING.getPostureDes();
            // Every constant has a case, so this branch is reached only if a constant is added
            // without one.
            default:
                return OTHER.getPostureDes();
        }
    }
}
