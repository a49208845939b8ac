// Stand-in of Minecraft: the outcome of using an item or a block.
package net.minecraft.world;

public interface InteractionResult {
    InteractionResult SUCCESS = new Result("SUCCESS", true);
    InteractionResult SUCCESS_SERVER = new Result("SUCCESS_SERVER", true);
    InteractionResult CONSUME = new Result("CONSUME", true);
    InteractionResult FAIL = new Result("FAIL", false);
    InteractionResult PASS = new Result("PASS", false);
    InteractionResult TRY_WITH_EMPTY_HAND = new Result("TRY_WITH_EMPTY_HAND", false);

    boolean consumesAction();

    /**
     * One record for every result, unlike Minecraft, whose successes also carry a swing source.
     */
    record Result(String name, boolean consumesAction) implements InteractionResult {
        @Override
        public String toString() {
            return name;
        }
    }
}
