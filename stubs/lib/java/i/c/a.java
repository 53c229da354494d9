// Stand-in for the download library's Error (PRDownloader is not served).
package i.c;

public class a {}
