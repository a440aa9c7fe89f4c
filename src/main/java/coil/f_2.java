package coil;

import coil.request.ImageRequest;

public abstract class f_2 {

    static {
        // Reads the nested companion so that it gets initialized.
        EventListener.Factory.Companion companion = EventListener.Factory.Companion;
    }

    /**
     * The request is never read; every call returns the same static EventListener.NONE.
     */
    public static EventListener a(ImageRequest request) {
        return EventListener.NONE;
    }
}
