/*
 * Pairs a name string with a checked flag; the flag is a primitive boolean, so it starts false
 * until setChecked runs.
 */
package com.galbetor.anxuewang.bean;

public class JiuCuoBean
{
    private String Name;
    private boolean isChecked;

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean checked)
    {
        isChecked = checked;
    }
}
