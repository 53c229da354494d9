// Stand-in for the download library's database helper (nothing is stored).
package i.c.k;

public class c {}
