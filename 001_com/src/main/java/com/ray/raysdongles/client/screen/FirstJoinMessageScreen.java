/*
 * Shows a centred panel over a dimmed backdrop, with a translated title, wrapped body text, a
 * top-right close button and a button that opens WhatsNewScreen. The init and extractRenderState
 * methods each derive the panel's position from getWindowWidth and getWindowHeight, so the buttons
 * placed in init line up with the panel drawn each frame.
 */
package com.ray.raysdongles.client.screen;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class FirstJoinMessageScreen extends Screen {
    /**
     * The window size is the screen minus SCREEN_MARGIN on each side, clamped between these
     * bounds.
     */
    private static final int MIN_WINDOW_WIDTH = 420;
    private static final int MIN_WINDOW_HEIGHT = 280;
    private static final int MAX_WINDOW_WIDTH = 900;
    private static final int MAX_WINDOW_HEIGHT = 620;
    private static final int SCREEN_MARGIN = 24;
    private static final int HEADER_HEIGHT = 30;
    private static final int PADDING = 14;
    private static final int BUTTON_WIDTH = 140;
    private static final int BUTTON_HEIGHT = 20;
    private static final int CLOSE_BUTTON_SIZE = 20;
    private static final int LINE_SPACING = 2;
    private static final int SECTION_GAP = 8;

    private static final Component TITLE = Component.translatable("message.raysdongles.first_join.window_title");
    private static final Component BODY = Component.translatable("message.raysdongles.first_join.window_body");
    private static final Component CLOSE_LABEL = Component.literal("X");
    private static final Component WHATS_NEW_BUTTON = Component.translatable("message.raysdongles.first_join.whats_new_button");

    private Button whatsNewButton;
    private Button closeButton;

    public FirstJoinMessageScreen() {
        super(TITLE);
    }

    @Override
    protected void init() {
        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();
        int left = (this.width - windowWidth) / 2;
        int top = (this.height - windowHeight) / 2;

        // Sits 8 pixels in from the right edge and 6 down, inside the 30-pixel header strip.
        this.closeButton = this.addRenderableWidget(Button.builder(CLOSE_LABEL, button -> this.onClose())
                .bounds(left + windowWidth - CLOSE_BUTTON_SIZE - 8, top + 6, CLOSE_BUTTON_SIZE, CLOSE_BUTTON_SIZE)
                .build());

        this.whatsNewButton = this.addRenderableWidget(Button.builder(WHATS_NEW_BUTTON, button -> {
            // Hands this screen to WhatsNewScreen when switching to it.
            this.minecraft.setScreen(new WhatsNewScreen(this));
        })
                .bounds(left + PADDING, top + windowHeight - BUTTON_HEIGHT - PADDING, BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // A translucent black wash over the whole screen, drawn first so the panel covers it.
        guiGraphics.fill(0, 0, this.width, this.height, 0xA0000000);

        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();
        int left = (this.width - windowWidth) / 2;
        int top = (this.height - windowHeight) / 2;
        int right = left + windowWidth;
        int bottom = top + windowHeight;

        guiGraphics.fill(left, top, right, bottom, 0xE0161B22);
        // Inset by one pixel, so a thin edge of the panel colour frames the header.
        guiGraphics.fill(left + 1, top + 1, right - 1, top + HEADER_HEIGHT, 0xFF2B3342);
        guiGraphics.centeredText(this.font, TITLE, this.width / 2, top + 10, 0xFFFFD84D);

        int textLeft = left + PADDING;
        int textTop = top + HEADER_HEIGHT + PADDING;
        // The text area stops above the button row, with padding above and below the buttons.
        int textBottom = bottom - BUTTON_HEIGHT - PADDING * 2;
        int textWidth = windowWidth - PADDING * 2;
        int lineStep = this.font.lineHeight + LINE_SPACING;
        // With a 9-pixel font and a 280-pixel window, the area runs from top+44 to top+232, so 188
        // / 11 gives 17 lines. The floor of 1 keeps one line when the area collapses.
        int maxLines = Math.max(1, (textBottom - textTop) / lineStep);

        List<FormattedCharSequence> lines = this.font.split(BODY, textWidth);
        // Lines past maxLines are dropped. The body does not scroll.
        int visibleLines = Math.min(lines.size(), maxLines);
        for (int i = 0; i < visibleLines; i++) {
            guiGraphics.text(this.font, lines.get(i), textLeft, textTop + i * lineStep, 0xFFE3E6EC, false);
        }

        // Drawn last so the buttons sit above the panel and text.
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }

    private int getWindowWidth() {
        // At width 1000, 952 is capped to 900. At width 300, 252 is raised to 420, so left becomes
        // -60 and the panel overflows both sides.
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
    public boolean isPauseScreen() {
        return false;
    }
}
