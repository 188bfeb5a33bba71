/*
 * Stacks thirty Achievement rows, ACHIEVEMENT_1 to ACHIEVEMENT_30, top to bottom in a single Table
 * column, each labelled with the text MissionType.getMission gives for its key. All rows share the
 * same Missions owner, so they share its selected-mission count and mission key. Building the pane
 * makes each achieved row call addAchievement once. Every row loads its own pair of fonts, so the
 * pane holds sixty.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.managers.Constants;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class AchievementsPane extends Table {
    private Missions missions;

    public AchievementsPane(Missions mission) {
        missions = mission;
        init();
    }

    private void init() {
        // Each row follows the same order: construct, init with its key and text, optionally move
        // the label, then add. setTextPosition must follow init, which is where the label is
        // created, and it overrides the label's default spot at (70, 24).
        Achievement a1 = new Achievement(missions);
        // The key drives the row's achieved flag, its label text and its button drawable, here
        // btn1, from the number after the underscore.
        a1.init(Constants.ACHIEVEMENT_1, MissionType.getMission(Constants.ACHIEVEMENT_1));
        // Rows 1 and 2 set their label to y 23; rows 3, 6, 9, 12 to 15, 21, 24 and 27 use y 12;
        // the rest keep 24.
        a1.setTextPosition(70, 23);
        // Added without row(), so this row fills the table's first row with no top padding.
        addFirst(a1);

        Achievement a2 = new Achievement(missions);
        a2.init(Constants.ACHIEVEMENT_2, MissionType.getMission(Constants.ACHIEVEMENT_2));
        a2.setTextPosition(70, 23);
        addMiddle(a2);

        Achievement a3 = new Achievement(missions);
        a3.init(Constants.ACHIEVEMENT_3, MissionType.getMission(Constants.ACHIEVEMENT_3));
        a3.setTextPosition(70, 12);
        addMiddle(a3);

        Achievement a4 = new Achievement(missions);
        a4.init(Constants.ACHIEVEMENT_4, MissionType.getMission(Constants.ACHIEVEMENT_4));
        // No setTextPosition here, so the label stays at the (70, 24) that init gave it.
        addMiddle(a4);

        Achievement a5 = new Achievement(missions);
        a5.init(Constants.ACHIEVEMENT_5, MissionType.getMission(Constants.ACHIEVEMENT_5));
        addMiddle(a5);

        Achievement a6 = new Achievement(missions);
        a6.init(Constants.ACHIEVEMENT_6, MissionType.getMission(Constants.ACHIEVEMENT_6));
        a6.setTextPosition(70, 12);
        addMiddle(a6);

        Achievement a7 = new Achievement(missions);
        a7.init(Constants.ACHIEVEMENT_7, MissionType.getMission(Constants.ACHIEVEMENT_7));
        addMiddle(a7);

        Achievement a8 = new Achievement(missions);
        a8.init(Constants.ACHIEVEMENT_8, MissionType.getMission(Constants.ACHIEVEMENT_8));
        addMiddle(a8);

        Achievement a9 = new Achievement(missions);
        a9.init(Constants.ACHIEVEMENT_9, MissionType.getMission(Constants.ACHIEVEMENT_9));
        a9.setTextPosition(70, 12);
        addMiddle(a9);

        Achievement a10 = new Achievement(missions);
        a10.init(Constants.ACHIEVEMENT_10, MissionType.getMission(Constants.ACHIEVEMENT_10));
        addMiddle(a10);

        Achievement a11 = new Achievement(missions);
        a11.init(Constants.ACHIEVEMENT_11, MissionType.getMission(Constants.ACHIEVEMENT_11));
        addMiddle(a11);

        Achievement a12 = new Achievement(missions);
        a12.init(Constants.ACHIEVEMENT_12, MissionType.getMission(Constants.ACHIEVEMENT_12));
        a12.setTextPosition(70, 12);
        addMiddle(a12);

        Achievement a13 = new Achievement(missions);
        a13.init(Constants.ACHIEVEMENT_13, MissionType.getMission(Constants.ACHIEVEMENT_13));
        a13.setTextPosition(70, 12);
        addMiddle(a13);

        Achievement a14 = new Achievement(missions);
        a14.init(Constants.ACHIEVEMENT_14, MissionType.getMission(Constants.ACHIEVEMENT_14));
        a14.setTextPosition(70, 12);
        addMiddle(a14);

        Achievement a15 = new Achievement(missions);
        a15.init(Constants.ACHIEVEMENT_15, MissionType.getMission(Constants.ACHIEVEMENT_15));
        a15.setTextPosition(70, 12);
        addMiddle(a15);

        Achievement a16 = new Achievement(missions);
        a16.init(Constants.ACHIEVEMENT_16, MissionType.getMission(Constants.ACHIEVEMENT_16));
        addMiddle(a16);

        Achievement a17 = new Achievement(missions);
        a17.init(Constants.ACHIEVEMENT_17, MissionType.getMission(Constants.ACHIEVEMENT_17));
        addMiddle(a17);

        Achievement a18 = new Achievement(missions);
        a18.init(Constants.ACHIEVEMENT_18, MissionType.getMission(Constants.ACHIEVEMENT_18));
        addMiddle(a18);

        Achievement a19 = new Achievement(missions);
        a19.init(Constants.ACHIEVEMENT_19, MissionType.getMission(Constants.ACHIEVEMENT_19));
        addMiddle(a19);

        Achievement a20 = new Achievement(missions);
        a20.init(Constants.ACHIEVEMENT_20, MissionType.getMission(Constants.ACHIEVEMENT_20));
        addMiddle(a20);

        Achievement a21 = new Achievement(missions);
        a21.init(Constants.ACHIEVEMENT_21, MissionType.getMission(Constants.ACHIEVEMENT_21));
        a21.setTextPosition(70, 12);
        addMiddle(a21);

        Achievement a22 = new Achievement(missions);
        a22.init(Constants.ACHIEVEMENT_22, MissionType.getMission(Constants.ACHIEVEMENT_22));
        addMiddle(a22);

        Achievement a23 = new Achievement(missions);
        a23.init(Constants.ACHIEVEMENT_23, MissionType.getMission(Constants.ACHIEVEMENT_23));
        addMiddle(a23);

        Achievement a24 = new Achievement(missions);
        a24.init(Constants.ACHIEVEMENT_24, MissionType.getMission(Constants.ACHIEVEMENT_24));
        a24.setTextPosition(70, 12);
        addMiddle(a24);

        Achievement a25 = new Achievement(missions);
        a25.init(Constants.ACHIEVEMENT_25, MissionType.getMission(Constants.ACHIEVEMENT_25));
        addMiddle(a25);

        Achievement a26 = new Achievement(missions);
        a26.init(Constants.ACHIEVEMENT_26, MissionType.getMission(Constants.ACHIEVEMENT_26));
        addMiddle(a26);

        Achievement a27 = new Achievement(missions);
        a27.init(Constants.ACHIEVEMENT_27, MissionType.getMission(Constants.ACHIEVEMENT_27));
        a27.setTextPosition(70, 12);
        addMiddle(a27);

        Achievement a28 = new Achievement(missions);
        a28.init(Constants.ACHIEVEMENT_28, MissionType.getMission(Constants.ACHIEVEMENT_28));
        addMiddle(a28);

        Achievement a29 = new Achievement(missions);
        a29.init(Constants.ACHIEVEMENT_29, MissionType.getMission(Constants.ACHIEVEMENT_29));
        addMiddle(a29);

        Achievement a30 = new Achievement(missions);
        a30.init(Constants.ACHIEVEMENT_30, MissionType.getMission(Constants.ACHIEVEMENT_30));
        // The last row, ACHIEVEMENT_30, shows the drawable btn30 on its unpicked button.
        addMiddle(a30);
    }

    private void addFirst(Achievement achievement) {
        // Adds to the current row, which is the table's first only as long as this runs before any
        // addMiddle.
        add(achievement);
    }

    private void addMiddle(Achievement achievement) {
        // Starting a new row before each add puts every later row on its own line, 6 px below the
        // one above; thirty rows give twenty-nine gaps, 174 px in total.
        row().padTop(6f);
        add(achievement);
    }
}
