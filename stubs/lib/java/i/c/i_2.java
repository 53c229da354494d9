// Stand-in for the download library's Status.
package i.c;

public enum i_2 {
    CANCELLED
}
