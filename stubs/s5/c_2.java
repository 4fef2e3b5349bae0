// Shim: obfuscated name of kotlin.Lazy (the type of lazy(mode) { ... } delegates).
package s5;

public interface c_2 extends kotlin.Lazy {
}
