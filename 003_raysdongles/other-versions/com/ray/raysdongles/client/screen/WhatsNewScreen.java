/*
 * Shows a second window laid out like FirstJoinMessageScreen, with its own translated title and
 * body. Both its X button and its back button switch to the screen given to the constructor.
 * Layout is recomputed in method_25426 and in every method_25394 call from the same window
 * formulas, so a change to one must be matched in the other.
 */
package com.ray.raysdongles.client.screen;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

public class WhatsNewScreen extends class_437 {
    private static final int MIN_WINDOW_WIDTH = 420;
    private static final int MIN_WINDOW_HEIGHT = 280;
    private static final int MAX_WINDOW_WIDTH = 900;
    private static final int MAX_WINDOW_HEIGHT = 620;
    private static final int SCREEN_MARGIN = 24;
    private static final int HEADER_HEIGHT = 30;
    private static final int PADDING = 14;
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    private static final int CLOSE_BUTTON_SIZE = BUTTON_HEIGHT;
    private static final int LINE_SPACING = 2;

    private static final class_2561 TITLE = class_2561.method_43471("message.raysdongles.first_join.whats_new_title");
    private static final class_2561 BODY = class_2561.method_43471("message.raysdongles.first_join.whats_new_body");
    private static final class_2561 BACK = class_2561.method_43471("message.raysdongles.first_join.back");
    private static final class_2561 CLOSE_LABEL = class_2561.method_43470("X");

    /**
     * Set once in the constructor and shown again by both buttons. FirstJoinMessageScreen passes
     * itself, so going back shows that window.
     */
    private final class_437 previousScreen;
    private class_4185 closeButton;

    public WhatsNewScreen(class_437 previousScreen) {
        super(TITLE);
        this.previousScreen = previousScreen;
    }

    @Override
    protected void method_25426() {
        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();
        int left = (this.field_22789 - windowWidth) / 2;
        int top = (this.field_22790 - windowHeight) / 2;
        // Close and back both call method_1507 with previousScreen, so the X behaves the same as
        // the back button here.
        this.closeButton = this.method_37063(class_4185.method_46430(CLOSE_LABEL, button -> this.field_22787.method_1507(previousScreen))
            .method_46434(left + windowWidth - CLOSE_BUTTON_SIZE - 8, top + 6, CLOSE_BUTTON_SIZE, CLOSE_BUTTON_SIZE)
            .method_46431());
        // The back button is 100 wide, narrower than the 140-wide button on the first-join window,
        // and sits PADDING in from the left and bottom.
        this.method_37063(class_4185.method_46430(BACK, button -> this.field_22787.method_1507(previousScreen))
            .method_46434(left + PADDING, top + windowHeight - BUTTON_HEIGHT - PADDING, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431());
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25422() {
        return true;
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The super call at the end of method_25394 would draw the blurred, dimmed background
        // over the window; method_25394 draws its own dim under the window instead.
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The full-screen dim goes first so the window and text paint over it.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xA0000000);

        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();
        int left = (this.field_22789 - windowWidth) / 2;
        int top = (this.field_22790 - windowHeight) / 2;
        int right = left + windowWidth;
        int bottom = top + windowHeight;

        guiGraphics.method_25294(left, top, right, bottom, 0xE0161B22);
        guiGraphics.method_25294(left + 1, top + 1, right - 1, top + HEADER_HEIGHT, 0xFF2B3342);
        guiGraphics.method_27534(this.field_22793, TITLE, this.field_22789 / 2, top + 10, 0xFFE8EDF7);

        int textLeft = left + PADDING;
        int textTop = top + HEADER_HEIGHT + PADDING;
        // The text area matches the first-join window: top + 44 to bottom - 48, and windowWidth -
        // 28 wide. A 620-tall window leaves 528 pixels, which is 48 lines at a line height of 11.
        int textBottom = bottom - BUTTON_HEIGHT - PADDING * 2;
        int textWidth = windowWidth - PADDING * 2;
        int lineHeight = this.field_22793.field_2000 + LINE_SPACING;
        // Keeps at least one line on very short windows. Lines beyond the limit are simply not
        // drawn.
        int maxLines = Math.max(1, (textBottom - textTop) / lineHeight);
        List<class_5481> lines = this.field_22793.method_1728(BODY, textWidth);
        int visibleLines = Math.min(lines.size(), maxLines);

        for (int i = 0; i < visibleLines; i++) {
            guiGraphics.method_51430(this.field_22793, lines.get(i), textLeft, textTop + i * lineHeight, 0xFFC9D8EB, false);
        }

        // Runs after the window and text, so its output, including the two buttons, lands on top.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    private int getWindowWidth() {
        // Screen width minus 48, clamped to 420..900: 1000 gives 900, 700 gives 652, and 450 gives
        // 420, wider than 402 and so pushing left to -15.
        return Math.min(MAX_WINDOW_WIDTH, Math.max(MIN_WINDOW_WIDTH, this.field_22789 - SCREEN_MARGIN * 2));
    }

    /**
     * Height examples: a field_22790 of 720 gives 620, 300 gives 280, and 200 gives 200.
     */
    private int getWindowHeight() {
        // The minimum never exceeds the screen, so a short screen still shows the header and the
        // buttons.
        return Math.min(MAX_WINDOW_HEIGHT, Math.max(Math.min(MIN_WINDOW_HEIGHT, this.field_22790), this.field_22790 - SCREEN_MARGIN * 2));
    }
}
