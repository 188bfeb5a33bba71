/*
 * Tag on each physics fixture: the contact listener reads its type and sets its destroy flag, hit
 * flag and coin count, which start false, false and zero.
 */
package com.veldevo.kemball.managers;

public class UserData {
    String type;
    private boolean destroy;
    private boolean isHit;
    private int noOfCoins;

    public UserData(String name){
        type = name;
        destroy = false;
        isHit = false;
        noOfCoins = 0;
    };
    public String getType(){
        return type;
    }
    public void setDestroy(boolean set){
        this.destroy = set;
    }
    public boolean getDestroy(){
        return destroy;
    }
    public boolean getHit(){return isHit; }
    public void setHit(boolean hit){
        this.isHit = hit;
    }
    public void addCoin(){
        this.noOfCoins ++;
    }
    public int getNoOfCoins(){
        return this.noOfCoins;
    }
}
