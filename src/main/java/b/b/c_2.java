package b.b;

public interface c_2<T> extends javax.a.a_2<T> {}
