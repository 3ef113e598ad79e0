/*
 * Supplies JLogQiniu, through QiniuInterface, with the token captured at construction; getToken
 * returns that same value every time.
 */
package app.util;

import com.jiongbull.jlog.qiniu.QiniuInterface;

class TokenProvider implements QiniuInterface {

    final LogInitCallback owner;

    final String token;

    TokenProvider(LogInitCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public String getToken() {
        return token;
    }

}
