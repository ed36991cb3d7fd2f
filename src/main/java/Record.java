/**
 * Plain mutable data holder with two string fields, title and author, and an integer total.
 */
public final class Record

{
    public String title;
    public String author;
    public int total;

}
