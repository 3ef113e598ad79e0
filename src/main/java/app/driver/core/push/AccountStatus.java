/*
 * Maps the server's account review text to whether the driver may still edit their details. Only
 * an exact match of APPROVED's text gives a non-editable status.
 */
package app.driver.core.push;

/**
 * 司机账号的审核状态（服务器下发的文字）与资料能否修改的对应
 */
public final class AccountStatus {

    private AccountStatus() {
    }

    public enum Info {
        /**
         * 审核通过后资料不能再修改
         */
        APPROVED("审核通过", false),
        /**
         * 未提交、审核中、审核未通过等其它状态，资料可以修改
         */
        OTHER(null, true);

        private final String text;
        private final boolean editable;

        Info(String text, boolean editable) {
            this.text = text;
            this.editable = editable;
        }

        public boolean isEditable() {
            return editable;
        }
    }

    public static Info of(String accountStat) {
        // equals is called on the constant, so a null accountStat gives OTHER without an
        // exception.
        return Info.APPROVED.text.equals(accountStat) ? Info.APPROVED : Info.OTHER;
    }
}
