// Stand-in of the Curios API: an entity's curio slots, by slot type.
package top.theillusivec4.curios.api;

import java.util.Map;

public interface ICuriosItemHandler {
    Map<String, ICurioStacksHandler> getCurios();
}
