/*
 * Shows a translated "what's new" text in a centered panel over a dimmed backdrop, with a header
 * bar holding the title, an X button in that header and a back button in the lower-left corner.
 * Both buttons reopen the screen passed to the constructor. init and extractRenderState size and
 * position the panel with the same formulas from getWindowWidth and getWindowHeight, so the
 * buttons placed in init line up with the panel drawn each frame only while those formulas stay in
 * step. Escape may close it, and it does not pause the game.
 */
package com.ray.raysdongles.client.screen;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class WhatsNewScreen extends Screen {
    private static final int MIN_WINDOW_WIDTH = 420;
    private static final int MIN_WINDOW_HEIGHT = 280;
    private static final int MAX_WINDOW_WIDTH = 900;
    private static final int MAX_WINDOW_HEIGHT = 620;
    private static final int SCREEN_MARGIN = 24;
    private static final int HEADER_HEIGHT = 30;
    private static final int PADDING = 14;
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    /**
     * The close button is a 20 px square, because the header is 30 px; init places it 6 px below
     * the panel top, so it spans 6 to 26 and stays inside the header bar.
     */
    private static final int CLOSE_BUTTON_SIZE = HEADER_HEIGHT - 10;
    private static final int LINE_SPACING = 2;

    private static final Component TITLE = Component.translatable("message.raysdongles.first_join.whats_new_title");
    private static final Component BODY = Component.translatable("message.raysdongles.first_join.whats_new_body");
    private static final Component BACK = Component.translatable("message.raysdongles.first_join.back");
    private static final Component CLOSE_LABEL = Component.literal("X");

    /**
     * Screen reopened by both the X button and the back button.
     */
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
        // Centers the panel; on a 1000 px wide screen the width is min(900, max(420, 952)) = 900,
        // so left = (1000 - 900) / 2 = 50.
        int left = (this.width - windowWidth) / 2;
        int top = (this.height - windowHeight) / 2;

        // The X sits 8 px in from the panel's right edge: x = left + windowWidth - 20 - 8.
        this.closeButton = this.addRenderableWidget(Button.builder(CLOSE_LABEL, button -> this.minecraft.setScreenAndShow(previousScreen))
                .bounds(left + windowWidth - CLOSE_BUTTON_SIZE - 8, top + 6, CLOSE_BUTTON_SIZE, CLOSE_BUTTON_SIZE)
                .build());

        // The back button sits PADDING in from the panel's left and bottom edges;
        // extractRenderState keeps text clear of this row.
        this.addRenderableWidget(Button.builder(BACK, button -> this.minecraft.setScreenAndShow(previousScreen))
                .bounds(left + PADDING, top + windowHeight - BUTTON_HEIGHT - PADDING, BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The whole screen is dimmed first, so the panel and text are drawn over the darkened
        // background.
        guiGraphics.fill(0, 0, this.width, this.height, 0xA0000000);

        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();
        int left = (this.width - windowWidth) / 2;
        int top = (this.height - windowHeight) / 2;
        int right = left + windowWidth;
        int bottom = top + windowHeight;

        guiGraphics.fill(left, top, right, bottom, 0xE0161B22);
        // The header is inset by 1 px, so a thin edge of the panel colour stays visible around it.
        guiGraphics.fill(left + 1, top + 1, right - 1, top + HEADER_HEIGHT, 0xFF2B3342);
        guiGraphics.centeredText(this.font, TITLE, this.width / 2, top + 10, 0xFFE8EDF7);

        int textLeft = left + PADDING;
        int textTop = top + HEADER_HEIGHT + PADDING;
        // The text area stops above the back button row, its padding and a further 14 px gap.
        int textBottom = bottom - BUTTON_HEIGHT - PADDING - 14;
        int textWidth = windowWidth - PADDING * 2;
        int lineHeight = this.font.lineHeight + LINE_SPACING;
        // The body has room for at least one line. With a 280 px panel the area spans 232 - 44 =
        // 188 px; with a 9 px font line plus 2 px spacing, that is 17 lines.
        int maxLines = Math.max(1, (textBottom - textTop) / lineHeight);
        List<FormattedCharSequence> lines = this.font.split(BODY, textWidth);
        // Wrapped lines beyond the room available are not drawn, and there is no scrolling.
        int visibleLines = Math.min(lines.size(), maxLines);

        for (int i = 0; i < visibleLines; i++) {
            guiGraphics.text(this.font, lines.get(i), textLeft, textTop + (i * lineHeight), 0xFFC9D8EB, false);
        }

        // The widgets are drawn last, so the buttons appear on top of the panel.
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }

    private int getWindowWidth() {
        // Keeps a 24 px margin on each side, clamped to 420..900; a 500 px screen gives 452.
        return Math.min(MAX_WINDOW_WIDTH, Math.max(MIN_WINDOW_WIDTH, this.width - SCREEN_MARGIN * 2));
    }

    /**
     * A 240 px tall screen gives min(280, 240) = 240, which beats 240 - 48 = 192, so the panel
     * fills the height; a 1000 px screen gives 952, which is capped at 620.
     */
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
    public boolean isPauseScreen() {
        return false;
    }
}
