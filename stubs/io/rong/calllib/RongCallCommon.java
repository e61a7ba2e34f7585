// Stand-in for RongCloud CallLib's common enums.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO, VIDEO
    }

    public enum CallDisconnectedReason {
        /**
         * CallLib defines many more reasons, such as REJECT and BUSY; this stub has two.
         */
        CANCEL(0), HANGUP(2);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallErrorCode {
        NETWORK_UNAVAILABLE(2);

        private final int value;

        CallErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
