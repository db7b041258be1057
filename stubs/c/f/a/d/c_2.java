// Stand-in for the OpenInstall SDK's wake-up listener (obfuscated name c.f.a.d.c_2), which the app
// subclasses. The app overrides nothing, so the wake-up data has nowhere further to go.
package c.f.a.d;

public abstract class c_2 {
}
