package com.veldevo.kemball.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Vertical list of the 30 achievement rows, one per table row, in number order.
 */
public class AchievementsPane extends Table {
    private Missions missions;

    public AchievementsPane(Missions mission) {
        missions = mission;
        init();
    }

    /**
     * Each key must exist in the game's achievement map, because Achievement.init unboxes
     * map.get(key). Labels default to (70, 24) from init. Rows 1 and 2 move theirs to y 23, and
     * the rows calling setTextPosition(70, 12) move theirs to y 12. Each row builds its own two
     * BitmapFonts in its constructor, so all thirty rows load 60 fonts.
     */
    private void init() {
        Achievement a1 = new Achievement(missions);
        a1.init("ACHIEVEMENT_1", MissionType.getMission("ACHIEVEMENT_1"));
        a1.setTextPosition(70, 23);
        // The first row goes in without row(), so it gets no top padding and no empty leading row.
        addFirst(a1);

        Achievement a2 = new Achievement(missions);
        a2.init("ACHIEVEMENT_2", MissionType.getMission("ACHIEVEMENT_2"));
        a2.setTextPosition(70, 23);
        addMiddle(a2);

        Achievement a3 = new Achievement(missions);
        a3.init("ACHIEVEMENT_3", MissionType.getMission("ACHIEVEMENT_3"));
        a3.setTextPosition(70, 12);
        addMiddle(a3);

        Achievement a4 = new Achievement(missions);
        a4.init("ACHIEVEMENT_4", MissionType.getMission("ACHIEVEMENT_4"));
        addMiddle(a4);

        Achievement a5 = new Achievement(missions);
        a5.init("ACHIEVEMENT_5", MissionType.getMission("ACHIEVEMENT_5"));
        addMiddle(a5);

        Achievement a6 = new Achievement(missions);
        a6.init("ACHIEVEMENT_6", MissionType.getMission("ACHIEVEMENT_6"));
        a6.setTextPosition(70, 12);
        addMiddle(a6);

        Achievement a7 = new Achievement(missions);
        a7.init("ACHIEVEMENT_7", MissionType.getMission("ACHIEVEMENT_7"));
        addMiddle(a7);

        Achievement a8 = new Achievement(missions);
        a8.init("ACHIEVEMENT_8", MissionType.getMission("ACHIEVEMENT_8"));
        addMiddle(a8);

        Achievement a9 = new Achievement(missions);
        a9.init("ACHIEVEMENT_9", MissionType.getMission("ACHIEVEMENT_9"));
        a9.setTextPosition(70, 12);
        addMiddle(a9);

        Achievement a10 = new Achievement(missions);
        a10.init("ACHIEVEMENT_10", MissionType.getMission("ACHIEVEMENT_10"));
        addMiddle(a10);

        Achievement a11 = new Achievement(missions);
        a11.init("ACHIEVEMENT_11", MissionType.getMission("ACHIEVEMENT_11"));
        addMiddle(a11);

        Achievement a12 = new Achievement(missions);
        a12.init("ACHIEVEMENT_12", MissionType.getMission("ACHIEVEMENT_12"));
        a12.setTextPosition(70, 12);
        addMiddle(a12);

        Achievement a13 = new Achievement(missions);
        a13.init("ACHIEVEMENT_13", MissionType.getMission("ACHIEVEMENT_13"));
        a13.setTextPosition(70, 12);
        addMiddle(a13);

        Achievement a14 = new Achievement(missions);
        a14.init("ACHIEVEMENT_14", MissionType.getMission("ACHIEVEMENT_14"));
        a14.setTextPosition(70, 12);
        addMiddle(a14);

        Achievement a15 = new Achievement(missions);
        a15.init("ACHIEVEMENT_15", MissionType.getMission("ACHIEVEMENT_15"));
        a15.setTextPosition(70, 12);
        addMiddle(a15);

        Achievement a16 = new Achievement(missions);
        a16.init("ACHIEVEMENT_16", MissionType.getMission("ACHIEVEMENT_16"));
        addMiddle(a16);

        Achievement a17 = new Achievement(missions);
        a17.init("ACHIEVEMENT_17", MissionType.getMission("ACHIEVEMENT_17"));
        addMiddle(a17);

        Achievement a18 = new Achievement(missions);
        a18.init("ACHIEVEMENT_18", MissionType.getMission("ACHIEVEMENT_18"));
        addMiddle(a18);

        Achievement a19 = new Achievement(missions);
        a19.init("ACHIEVEMENT_19", MissionType.getMission("ACHIEVEMENT_19"));
        addMiddle(a19);

        Achievement a20 = new Achievement(missions);
        a20.init("ACHIEVEMENT_20", MissionType.getMission("ACHIEVEMENT_20"));
        addMiddle(a20);

        Achievement a21 = new Achievement(missions);
        a21.init("ACHIEVEMENT_21", MissionType.getMission("ACHIEVEMENT_21"));
        a21.setTextPosition(70, 12);
        addMiddle(a21);

        Achievement a22 = new Achievement(missions);
        a22.init("ACHIEVEMENT_22", MissionType.getMission("ACHIEVEMENT_22"));
        addMiddle(a22);

        Achievement a23 = new Achievement(missions);
        a23.init("ACHIEVEMENT_23", MissionType.getMission("ACHIEVEMENT_23"));
        addMiddle(a23);

        Achievement a24 = new Achievement(missions);
        a24.init("ACHIEVEMENT_24", MissionType.getMission("ACHIEVEMENT_24"));
        a24.setTextPosition(70, 12);
        addMiddle(a24);

        Achievement a25 = new Achievement(missions);
        a25.init("ACHIEVEMENT_25", MissionType.getMission("ACHIEVEMENT_25"));
        addMiddle(a25);

        Achievement a26 = new Achievement(missions);
        a26.init("ACHIEVEMENT_26", MissionType.getMission("ACHIEVEMENT_26"));
        addMiddle(a26);

        Achievement a27 = new Achievement(missions);
        a27.init("ACHIEVEMENT_27", MissionType.getMission("ACHIEVEMENT_27"));
        a27.setTextPosition(70, 12);
        addMiddle(a27);

        Achievement a28 = new Achievement(missions);
        a28.init("ACHIEVEMENT_28", MissionType.getMission("ACHIEVEMENT_28"));
        addMiddle(a28);

        Achievement a29 = new Achievement(missions);
        a29.init("ACHIEVEMENT_29", MissionType.getMission("ACHIEVEMENT_29"));
        addMiddle(a29);

        Achievement a30 = new Achievement(missions);
        a30.init("ACHIEVEMENT_30", MissionType.getMission("ACHIEVEMENT_30"));
        addMiddle(a30);
    }

    private void addFirst(Achievement achievement) {
        add(achievement);
    }

    private void addMiddle(Achievement achievement) {
        // Each later row starts a new table row with a 6 px gap above it.
        row().padTop(6f);
        add(achievement);
    }
}
