// Stand-in for the ad adapter plug-in loader (not served here).
package plugin;

public interface AdapterLoader {
    void useOriginLoader();
}
