/*
 * Abstract serializable holder for a tracking id and a screen name, each set through its own
 * setter. The Base64 codec is transient, so deserialization leaves it null because this
 * constructor does not run.
 */
package c.a.a;

import java.io.Serializable;

public abstract class c_2 implements Serializable{

    private String b;
    private String c;

    private transient org.apache.commons.codec.binary.Base64 a;

    public c_2() {
        this.a = new org.apache.commons.codec.binary.Base64();
    }

    public void a(String trackingId) {
        this.b = trackingId;
    }

    public void b(String screenName) {
        this.c = screenName;
    }
}
