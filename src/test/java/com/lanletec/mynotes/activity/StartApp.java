package com.lanletec.mynotes.activity;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's start (README): runs the launcher as a user would, optionally types in the notes of
 * -Dnotes="title|body;title|body" through the editor, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = launch();
        for (String note : System.getProperty("notes", "").split(";")) {
            if (!note.isEmpty()) {
                String[] parts = note.split("\\|", 2);
                addNote(main, parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        System.out.println("Main screen: " + Ui.texts(main.findViewById(R.id.container).getRootView()));
        DrawerLayout drawer = main.activityMainBinding.drawerLayout;
        drawer.openDrawer(GravityCompat.START, false);
        Ui.settle();
        System.out.println("Drawer: " + Ui.texts(drawer.getChildAt(1)));
        drawer.closeDrawer(GravityCompat.START, false);
        Ui.settle();
        Ui.snapshot(main, "target/start.png");
        System.out.println("Picture: target/start.png");
    }

    /** Launcher to main screen, with the note list loaded. */
    static MainActivity launch() {
        Ui.forgetFileProviderRoots();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Ui.next(splash);
        Ui.settle(() -> main.activityMainBinding.totalEntry.getText().length() > 0
                || main.findViewById(R.id.defaultMsglayout).isShown());
        return main;
    }

    /** Add button, type title and body, back: the way a user writes a note. */
    static void addNote(MainActivity main, String title, String body) {
        main.findViewById(R.id.addNew).performClick();
        EditViewActivity editor = Ui.next(main);
        type(editor.findViewById(R.id.titleET), title);
        type(editor.findViewById(R.id.bodyET), body);
        leave(main, editor);
    }

    /** Back in the editor, its result handed to the main screen. */
    static void leave(MainActivity main, EditViewActivity editor) {
        editor.onBackPressed();
        Ui.settle();
        Ui.returnResult(main, editor);
    }

    static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        Ui.settle();
    }
}
