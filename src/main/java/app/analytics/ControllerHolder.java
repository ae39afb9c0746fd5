package app.analytics;

import core.Session;

public final class ControllerHolder {
    public final Session session;

    public ControllerHolder(Session session) {
        this.session = session;
    }
}
