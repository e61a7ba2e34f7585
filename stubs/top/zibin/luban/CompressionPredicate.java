// Stand-in for Luban 1.x's filter: which paths are compressed (the others are handed back as they are).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
