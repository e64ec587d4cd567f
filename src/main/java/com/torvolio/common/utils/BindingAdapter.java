/*
 * Data-binding adapter that maps a boolean layout attribute, setToogle, to a ToggleButton's on or
 * off state.
 */
package com.torvolio.common.utils;

import com.ixlevia.togglebutton.ToggleButton;

public class BindingAdapter {

    @androidx.databinding.BindingAdapter("setToogle")
    public static void setToogle(ToggleButton toggleButton, boolean isToggle){
        if(isToggle){
            toggleButton.setToggleOn();
        }else{
            toggleButton.setToggleOff();
        }
    }

}
