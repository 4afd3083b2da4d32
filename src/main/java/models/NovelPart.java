/*
 * Holds a part's title, description, number, asset path and section id, all as strings.
 */
package models;

// a part (chapter) of a section; path is its asset folder, ending with a separator
public class NovelPart {
    public String title;
    public String description;
    public String number;
    public String path;
    public String sectionId;
}
