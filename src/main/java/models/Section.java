/*
 * Holds a section's id, title and asset path; it is saved as JSON.
 */
package models;

// a section of the novel: its asset folder holds one folder per part
public class Section {
    public String id;
    public String title;
    public String path;
}
