/*
 * Checks that XMTemplate shows a template ad in the container the caller passes and tells the
 * script when it is closed by a tap or cannot be shown. As in the other ad tests, the load is
 * answered by a main-looper post, so the order of showTemplate, closedTemplate and idle() decides
 * what is on screen.
 */
package org.cocos2dx.javascript;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.util.XMTemplate;
import org.junit.Test;

public class TemplateTest extends StartedApp {

    @Test
    public void templateShowsInTheContainerAndClosingItTellsTheScript() {
        XMTemplate.showTemplate(AppActivity.mNativeContainer);
        idle();
        assertEquals(1, AppActivity.mNativeContainer.getChildCount());
        tap(AppActivity.mNativeContainer, "Close");
        assertEquals(0, AppActivity.mNativeContainer.getChildCount());
        assertEquals(singletonList(" SDKMgr.Instance.showTemplateAdSuc()"), heard());
    }

    @Test
    public void templateWithNoContainerTellsTheScriptItFailed() {
        // A null container is expected to reach the script as the template fail message.
        XMTemplate.showTemplate(null);
        idle();
        assertEquals(singletonList(" SDKMgr.Instance.showTemplateAdFail()"), heard());
    }

    @Test
    public void closedTemplateEmptiesTheContainerAndKeepsALateAdUnshown() {
        XMTemplate.showTemplate(AppActivity.mNativeContainer);
        idle();
        XMTemplate.closedTemplate();
        assertEquals(0, AppActivity.mNativeContainer.getChildCount());

        // closedTemplate runs before idle(), so the posted load answer arrives after the close;
        // that late ad must stay out of the container.
        XMTemplate.showTemplate(AppActivity.mNativeContainer);
        XMTemplate.closedTemplate();
        idle();
        assertEquals(0, AppActivity.mNativeContainer.getChildCount());
        // Neither close from code reports anything to the script.
        assertTrue(heard().isEmpty());
    }
}
