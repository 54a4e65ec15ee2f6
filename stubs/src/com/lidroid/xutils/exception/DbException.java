// Stand-in for xUtils' com.lidroid.xutils.exception.DbException: what the stand-in DbUtils throws when SQLite or
// reading/writing an object's fields fails.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    private static final long serialVersionUID = 1L;

    public DbException(Throwable cause) {
        super(cause);
    }
}
