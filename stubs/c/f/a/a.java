// Stand-in for the OpenInstall SDK's configuration (obfuscated name c.f.a.a): the app sets nothing
// on it, so it carries no options.
package c.f.a;

public class a {
}
