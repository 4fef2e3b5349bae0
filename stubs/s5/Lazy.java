// Shim: renamed alias of kotlin.Lazy.
package s5;

public interface Lazy extends kotlin.Lazy {
}
