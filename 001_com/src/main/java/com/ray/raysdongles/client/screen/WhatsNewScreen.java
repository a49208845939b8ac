/*
 * Shows a centered panel with a translated title and body over a dimmed backdrop, and returns to
 * the screen it was opened from. Both init and extractRenderState work out the panel bounds from
 * getWindowWidth and getWindowHeight, so the buttons and the drawn panel line up after a resize.
 * The X button, the Back button and Esc through onClose all set the previous screen again. The
 * body is rewrapped to the panel width on each frame, and lines that do not fit are not drawn.
 */
package com.ray.raysdongles.client.screen;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class WhatsNewScreen extends Screen {
    /**
     * These bound the panel size. The getWindow methods clamp the screen size, minus SCREEN_MARGIN
     * on each side, into these ranges.
     */
    private static final int MIN_WINDOW_WIDTH = 420;
    private static final int MIN_WINDOW_HEIGHT = 280;
    private static final int MAX_WINDOW_WIDTH = 900;
    private static final int MAX_WINDOW_HEIGHT = 620;
    private static final int SCREEN_MARGIN = 24;
    private static final int HEADER_HEIGHT = 30;
    private static final int PADDING = 14;
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    private static final int CLOSE_BUTTON_SIZE = 20;
    private static final int LINE_SPACING = 2;
    private static final Component TITLE = Component.translatable("message.raysdongles.first_join.whats_new_title");
    private static final Component BODY = Component.translatable("message.raysdongles.first_join.whats_new_body");
    private static final Component BACK = Component.translatable("message.raysdongles.first_join.back");
    private static final Component CLOSE_LABEL = Component.literal("X");

    private final Screen previousScreen;
    private Button closeButton;

    public WhatsNewScreen(Screen previousScreen) {
        super(TITLE);
        this.previousScreen = previousScreen;
    }

    @Override
    protected void init() {
        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();
        // This centers the panel. When the width is raised to MIN_WINDOW_WIDTH on a narrower
        // screen, left goes negative: a 400-wide screen gives (400 - 420) / 2 = -10.
        int left = (this.width - windowWidth) / 2;
        int top = (this.height - windowHeight) / 2;

        // The button sits 8 pixels in from the panel's right edge and 6 below its top, so it ends
        // at top + 26, inside the 30-pixel header.
        this.closeButton = this.addRenderableWidget(Button.builder(CLOSE_LABEL, button -> this.minecraft.setScreen(this.previousScreen))
                .bounds(left + windowWidth - CLOSE_BUTTON_SIZE - 8, top + 6, CLOSE_BUTTON_SIZE, CLOSE_BUTTON_SIZE)
                .build());

        this.addRenderableWidget(Button.builder(BACK, button -> this.minecraft.setScreen(this.previousScreen))
                .bounds(left + PADDING, top + windowHeight - BUTTON_HEIGHT - PADDING, BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(0, 0, this.width, this.height, 0xA0000000);

        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();
        int left = (this.width - windowWidth) / 2;
        int top = (this.height - windowHeight) / 2;
        int right = left + windowWidth;
        int bottom = top + windowHeight;

        guiGraphics.fill(left, top, right, bottom, 0xE0161B22);
        // The header band is inset by one pixel on the top and sides, so the panel fill shows
        // around it as a border.
        guiGraphics.fill(left + 1, top + 1, right - 1, top + HEADER_HEIGHT, 0xFF2B2F5A);
        guiGraphics.centeredText(this.font, TITLE, this.width / 2, top + 10, 0xFFE8EDF7);

        int textLeft = left + PADDING;
        int textTop = top + HEADER_HEIGHT + PADDING;
        // The text stops one padding above the Back button's row, and that row is itself one
        // padding above the bottom edge.
        int textBottom = bottom - BUTTON_HEIGHT - PADDING * 2;
        int textWidth = windowWidth - PADDING * 2;
        int lineStep = this.font.lineHeight + LINE_SPACING;
        // At least one line is always drawn. For a 280-high panel, the text area runs from top +
        // 44 to top + 232, which is 188 pixels. A font lineHeight of 9 gives a step of 11, so 188
        // / 11 = 17 lines.
        int maxLines = Math.max(1, (textBottom - textTop) / lineStep);

        List<FormattedCharSequence> lines = this.font.split(BODY, textWidth);
        // Wrapped lines past maxLines are dropped, because the screen has no scrolling.
        int visibleLines = Math.min(lines.size(), maxLines);
        for (int i = 0; i < visibleLines; i++) {
            guiGraphics.text(this.font, lines.get(i), textLeft, textTop + i * lineStep, 0xFFC9D8EB, false);
        }

        // This is called last so that the buttons added in init draw over the panel.
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }

    private int getWindowWidth() {
        // A 1000-wide screen gives 1000 - 48 = 952, which is capped to 900. A 400-wide screen
        // gives 352, which is raised to 420.
        return Math.min(MAX_WINDOW_WIDTH, Math.max(MIN_WINDOW_WIDTH, this.width - SCREEN_MARGIN * 2));
    }

    private int getWindowHeight() {
        // The minimum never exceeds the screen, so a short screen still shows the header and the
        // buttons.
        return Math.min(MAX_WINDOW_HEIGHT, Math.max(Math.min(MIN_WINDOW_HEIGHT, this.height), this.height - SCREEN_MARGIN * 2));
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(this.previousScreen);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
