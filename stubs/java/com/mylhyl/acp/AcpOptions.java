// Stand-in for Acp's AcpOptions: the permissions one request asks for.
package com.mylhyl.acp;

public final class AcpOptions {
    private final String[] permissions;

    AcpOptions(String[] permissions) {
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        return permissions.clone();
    }

    /**
     * Only permissions here; Acp's Builder also sets its dialogs' texts.
     */
    public static final class Builder {
        private String[] permissions = new String[0];

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions.clone();
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(permissions);
        }
    }
}
