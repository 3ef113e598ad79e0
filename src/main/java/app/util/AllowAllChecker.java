package app.util;

import m.c.a.a.d.b_2;

final class AllowAllChecker implements m.c.a.a.e.a_2 {
    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean a(b_2 updateInfo) {
        return true;
    }

    @Override
    public boolean b() {
        return true;
    }
}
