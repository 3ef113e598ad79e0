// Stand-in for the chat module's image loader for the picture picker (obfuscated name kept): the
// picker keeps it; nothing is loaded here.
package jiguang.chat.utils.imagepicker;

public class b_2 {
}
