/*
 * A mutable holder for one detail entry: its text, a button resource value and a numeric id. Each
 * is set in the constructor and can be replaced through a setter.
 */
package com.jalnono.eccore.customviews;

public class DetailItem {



    String content;

    int buttonResource;

    int idDetail;
    public DetailItem(String content,int buttonResource, int id){
        this.buttonResource = buttonResource;
        this.content = content;
        this.idDetail = id;
    }

    public int getButtonResource(){
        return this.buttonResource;
    }

    public String getContent(){
        return this.content;
    }

    public int getIdDetail(){ return this.idDetail;}

    public void setButtonResource(int buttonResource){
        this.buttonResource = buttonResource;
    }

    /**
     * Replaces content, the value getContent returns.
     */
    public  void setButtonText(String content){
        this.content = content;
    }

    public void setId(int id){
        this.idDetail = id;
    }

}
