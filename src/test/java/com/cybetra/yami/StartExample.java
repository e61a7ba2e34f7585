package com.cybetra.yami;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.widget.tabbar.MainBottomTabBar;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import support.AppTestBase;

/**
 * The start (README "Start"): the backend stand-in with the sample data of stubs/server/data, the
 * launcher SplashActivity, then MainActivity with its five tabs; prints what the screen shows and
 * saves it as target/start-example.png. Run by the README's command, not by `mvn test`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample extends AppTestBase {

    @Override
    protected File dataDir() {
        return new File(System.getProperty("basedir", "."), "stubs/server/data");
    }

    @Test
    public void start() throws IOException {
        signIn("10001");
        MainActivity main = startApp();
        // let the first tab ask the backend and show what it answers (1.5 s)
        for (int i = 0; i < 50; i++) {
            advance(30);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        MainBottomTabBar bar = main.findViewById(R.id.main_bottom_bar);
        int tab = bar.getCurrentTab();
        View tabButton = bar.getBottomIndicator().getChildAt(tab);
        System.out.println("activity: " + main.getClass().getName());
        System.out.println("tab: " + tab + " " + ((TextView) ((android.view.ViewGroup) tabButton).getChildAt(1)).getText()
                + " of " + bar.getTabs().size());
        System.out.println("texts: " + visibleTexts(main.getWindow().getDecorView()));

        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("basedir", "."), "target/start-example.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
