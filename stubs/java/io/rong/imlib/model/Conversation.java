/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): conversation types. */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * Only PRIVATE exists in this stub. The RongCloud enum has more conversation types, such
         * as GROUP.
         */
        PRIVATE(1);
        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
