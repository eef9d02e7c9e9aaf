/*
 * Abstract serializable base that stores an app id and a tracking id. Its constructor installs a
 * default c.a.a.b_2 tracker and a c.a.a.a_2 sink.
 */
package c.a;

import c.a.a.c_2;
import c.a.a.d_2;

import java.util.Random;

public abstract class a_2 implements b_2 {

    private final Random f = new Random(System.nanoTime());

    private c_2 d;
    private d_2 e;

    private String a;
    private String b;

    private String c;

    public a_2(String appId, String trackingId) {
        this.a = appId;
        this.b = trackingId;

        a(new c.a.a.b_2());
        a(new c.a.a.a_2());
    }

    /**
     * Each tracker set here receives the stored tracking id, so b must be assigned first, as the
     * constructor does.
     */
    public void a(c_2 tracker) {
        this.d = tracker;
        this.d.a(b);
    }

    public void a(d_2 sink) {
        this.e = sink;
    }

    public void a(String category, String screenName) {
        this.c = category;
        this.d.b(screenName);
    }
}
