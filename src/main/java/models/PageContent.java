/*
 * Holds the text of one page.
 */
package models;

public class PageContent {
    public String text;
}
