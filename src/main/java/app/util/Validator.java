/*
 * Checks a login name with one regular expression and supplies the message to show when the check
 * fails.
 */
package app.util;

/**
 * 登录用户名（手机号）校验
 */
public class Validator {

    private Validator() {
    }

    /**
     * 以 1 开头的 11 位数字
     */
    public static boolean isValid(String username) {
        // String.matches needs the whole string to match, so eleven digits with a trailing space
        // or a +86 prefix fail.
        return username != null && username.matches("1\\d{10}");
    }

    /**
     * 校验不通过时的提示
     */
    public static class AppContextProvider {

        private AppContextProvider() {
        }

        public static String getValidationMessage() {
            return "请输入正确的手机号码";
        }
    }
}
