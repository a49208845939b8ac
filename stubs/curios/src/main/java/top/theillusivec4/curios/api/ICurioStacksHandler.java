// Stand-in of the Curios API: the slots of one slot type.
package top.theillusivec4.curios.api;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();
}
