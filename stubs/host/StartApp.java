/*
 * The host's start command (README): starts the stand-in backend, launches the app at SplashActivity under
 * Robolectric, logs in at the login screen with -Dphone and -Dpassword as a user would, prints the screen it
 * reaches and saves a PNG of it to target/screenshots/start.png.
 */
import android.app.Activity;
import android.content.Intent;
import com.ralnevel.cityConstruction.Jobs;
import com.ralnevel.cityConstruction.modules.user.LoginActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Jobs.server();
        Jobs.launch();
        Activity screen = Jobs.next(LoginActivity.class);
        Jobs.login(screen, System.getProperty("phone", Jobs.PHONE), System.getProperty("password", Jobs.PASSWORD));
        Intent next = Jobs.nextIntent(20_000, () -> Jobs.toast() != null);
        if (next != null) screen = Jobs.open(next);
        Jobs.idle(3000); // the screen's own calls and images
        File png = Jobs.screenshot(screen, new File("target/screenshots/start.png"));
        System.out.println("StartApp: reached " + screen.getClass().getSimpleName()
                + (Jobs.toast() == null ? "" : " (message: " + Jobs.toast() + ")") + "; screenshot " + png);
    }
}
