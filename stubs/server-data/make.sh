#!/bin/sh
# Makes the server stand-in's data (templates and app icons) with Debian's ffmpeg; run from this folder.
set -e
q="-y -v error"
tpl() { # number, border colour, band colour
    mkdir -p templates/$1
    look="color=c=black:s=270x480:r=15:d=2,drawbox=t=14:c=$2,drawbox=y=400:h=40:t=fill:c=$3"
    ffmpeg $q -f lavfi -i "$look" -f lavfi -i "sine=f=$((330 * $1)):d=2" -c:v libx264 -crf 35 -pix_fmt yuv420p -c:a aac -b:a 24k -shortest templates/$1/video.mp4
    ffmpeg $q -f lavfi -i "testsrc2=s=270x480:r=15:d=2" -i templates/$1/video.mp4 -filter_complex "[0:v][1:v]blend=all_mode=screen" -c:v libx264 -crf 38 -pix_fmt yuv420p -c:a copy templates/$1/tmp.mp4
    ffmpeg $q -ss 1 -i templates/$1/tmp.mp4 -frames:v 1 -vf scale=135:240 templates/$1/thumb.png
}
tpl 1 orange yellow
tpl 2 cyan magenta
mkdir -p icons
for c in red green blue; do ffmpeg $q -f lavfi -i "color=c=$c:s=48x48" -frames:v 1 icons/$c.png; done
