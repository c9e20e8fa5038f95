.class public LHello;
.super Ljava/lang/Object;
.source "Hello.java"

# static sum(a, b, c)
.method public static sum(III)I
    .registers 3

    .line 3
    add-int/2addr p0, p1
    add-int/2addr p0, p2
    return p0
.end method

.method public static main([Ljava/lang/String;)V
    .locals 3

    .line 7
    const/4 v0, 0x1
    const/4 v1, 0x2
    const/4 v2, 0x3
    invoke-static/range {v0 .. v2}, LHello;->sum(III)I
    move-result v0

    .line 8
    sget-object v1, Ljava/lang/System;->out:Ljava/io/PrintStream;
    const-string v2, "Hello, smali"
    invoke-virtual {v1, v2}, Ljava/io/PrintStream;->println(Ljava/lang/String;)V
    return-void
.end method
